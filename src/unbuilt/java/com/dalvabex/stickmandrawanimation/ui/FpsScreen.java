package com.dalvabex.stickmandrawanimation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.dalvabex.stickmandrawanimation.R;
import com.dalvabex.stickmandrawanimation.databinding.FragmentFpsBinding;

import common.BaseFragment;
import common.FpsPreviewTask;

import coroutines.CoroutineLauncher;

import data.ProjectInfo;

import runtime.ConstructorMarker;

/**
 * Класс-фрагмент для окна выбора FPS (параметр анимации).
 */
public final class FpsScreen extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    public int fpsIndex;

    // Массив идентификаторов изображений для превью.
    public final Integer[] previewDrawables = {
            R.drawable.fps_preview0, R.drawable.fps_preview1, R.drawable.fps_preview2,
            R.drawable.fps_preview3, R.drawable.fps_preview4, R.drawable.fps_preview5,
            R.drawable.fps_preview6, R.drawable.fps_preview7,

            R.drawable.fps_preview8, R.drawable.fps_preview9, R.drawable.fps_preview10,
            R.drawable.fps_preview11, R.drawable.fps_preview12, R.drawable.fps_preview13,
            R.drawable.fps_preview14, R.drawable.fps_preview15,

            R.drawable.fps_preview16, R.drawable.fps_preview17, R.drawable.fps_preview18,
            R.drawable.fps_preview19, R.drawable.fps_preview20, R.drawable.fps_preview21,
            R.drawable.fps_preview22, R.drawable.fps_preview23
    };

    // Задержка между кадрами в миллисекундах.
    public long frameDelay = 1000 / 4;

    public FragmentFpsBinding binding;

    /**
     * Конструктор класса.
     */
    public FpsScreen() {
        // onCreateView below inflates this same layout itself and keeps the binding in a field,
        // which onDestroyView clears.
        super(R.layout.fragment_fps);
    }

    /**
     * Колбэк при нажатии кнопки "Назад".
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            navigateBack();
        }
    };

    // Навигация глобально назад.
    public final void navigateBack() {
        // Only sets the destination; the splash view model's observer performs the actual
        // navigation.
        getSplashViewModel().destination.setValue(SplashViewModel.SplashDestination.BACK);
    }

    /**
     * Метод, создающий вью биндингом.
     *
     * @param inflater  Объект LayoutInflater.
     * @param container ViewGroup контейнер.
     * @param bundle    Объект Bundle.
     * @return Созданное вью.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The binding is held in a field so onViewCreated and the listeners can reach the views;
        // it is valid only between onCreateView and onDestroyView.
        binding = FragmentFpsBinding.bind(inflater.inflate(R.layout.fragment_fps, container, false));

        return binding.rootView;
    }

    /**
     * Метод жизненного цикла. Вызовется при закрытии фрагмента.
     * Очищает биндинг.
     */
    @Override
    public void onDestroyView() {
        // Drop the binding before the view is torn down so the fragment does not keep destroyed
        // views alive.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Метод, вызывающийся после создания фрагмента.
     *
     * @param view   вью.
     * @param bundle бандл.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Registered with the view lifecycle owner, so the callback is removed with the view and
        // added again on each onViewCreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);

        FragmentFpsBinding binding = this.binding;
        // Without a binding there are no views to set up, so the rest of the setup is skipped.
        if (binding == null) {
            return;
        }

        binding.title.setText(R.string.choose_fps);

        // Установка минимального порового значения у NumberPicker.
        binding.fpsPicker.setMinValue(1);
        // Установка максимального порового значения у NumberPicker.
        binding.fpsPicker.setMaxValue(24);

        // Установка начального значения у NumberPicker из настроек проекта
        // (или из настроек по умолчанию, если их ещё нет).
        ProjectInfo projectInfo = getProjectViewModel().projectInfo.getValue();
        // The picker range 1..24 keeps the 1000 / value divisor below from being zero. Integer
        // division gives 24 fps -> 41 ms per frame and 5 fps -> 200 ms.
        binding.fpsPicker.setValue((projectInfo == null
                ? new ProjectInfo(0, null, null, 0, null, 0, 0, 0, false, null, 1023)
                : projectInfo).fps);

        // Считывание задержки между кадрами (для постепенной анимации).
        frameDelay = 1000 / (long) binding.fpsPicker.getValue();

        // При изменении значения в NumberPicker.
        binding.fpsPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Считывание задержки между кадрами
            frameDelay = 1000 / (long) binding.fpsPicker.getValue();
        });

        // Кнопка-крестик.
        binding.btnExit.setOnClickListener(v -> navigateBack());

        // Кнопка-галочка.
        binding.btnOk.setOnClickListener(v -> {
            // The project fps is written only here; the exit and back paths leave it unchanged.
            getProjectViewModel().setFps(binding.fpsPicker.getValue());

            navigateBack();
        });

        // Вызов функции анимации.
        CoroutineLauncher.launch(androidx.activity.j_2.g(this), null, 0, new FpsPreviewTask(binding, this, null), 3, null);
    }

    /**
     * Данный класс создан в целях возложения метода без строгой привязки к экземпляру класса.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
