/*
 * Maps Android layout resource ids to their generated data-binding classes. A static table turns
 * each known layout id into a case number from 1 to 6. getDataBinder then reads the root view's
 * tag to choose between the portrait and landscape binding and constructs it, and layouts missing
 * from the table yield null. collectDependencies lists the library's base adapters mapper as a
 * dependency, and the multi-view overload only checks the first view's tag before returning null.
 */
package com.dalvabex.stickmandrawanimation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawBindingImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawBindingLandImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawTestBindingImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawTestBindingLandImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawTrainingBindingImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentDrawTrainingBindingLandImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentNewProjectBindingImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentNewProjectBindingLandImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentProjectSettingsBindingImpl;
import com.dalvabex.stickmandrawanimation.databinding.FragmentProjectSettingsBindingLandImpl;
import com.dalvabex.stickmandrawanimation.databinding.ProjectListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the switch case numbers. SparseIntArray.get returns 0 for
   * an absent key, so 0 marks an unknown layout, which is why no entry is given case 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvabex.stickmandrawanimation.R.layout.fragment_draw, 1);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvabex.stickmandrawanimation.R.layout.fragment_draw_test, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvabex.stickmandrawanimation.R.layout.fragment_draw_training, 3);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvabex.stickmandrawanimation.R.layout.fragment_new_project, 4);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvabex.stickmandrawanimation.R.layout.fragment_project_settings, 5);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvabex.stickmandrawanimation.R.layout.project_list_item, 6);

  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not put in the static block maps to 0, fails the > 0 check and
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and the layout, so "layout-land/fragment_draw_0" selects
      // the Land implementation. Without a tag the variant cannot be chosen, so a null tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Tags must match exactly, so the order of the two checks does not change the result.
          // Any other tag falls through to an IllegalArgumentException that reports the value it
          // received.
          if ("layout/fragment_draw_0".equals(tag)) {
            return new FragmentDrawBindingImpl(component, view);
          }
          if ("layout-land/fragment_draw_0".equals(tag)) {
            return new FragmentDrawBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout-land/fragment_draw_test_0".equals(tag)) {
            return new FragmentDrawTestBindingLandImpl(component, view);
          }
          if ("layout/fragment_draw_test_0".equals(tag)) {
            return new FragmentDrawTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_test is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_draw_training_0".equals(tag)) {
            return new FragmentDrawTrainingBindingImpl(component, view);
          }
          if ("layout-land/fragment_draw_training_0".equals(tag)) {
            return new FragmentDrawTrainingBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_training is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_new_project_0".equals(tag)) {
            return new FragmentNewProjectBindingImpl(component, view);
          }
          if ("layout-land/fragment_new_project_0".equals(tag)) {
            return new FragmentNewProjectBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_project is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout-land/fragment_project_settings_0".equals(tag)) {
            return new FragmentProjectSettingsBindingLandImpl(component, view);
          }
          if ("layout/fragment_project_settings_0".equals(tag)) {
            return new FragmentProjectSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_settings is invalid. Received: " + tag);
        }
        // Only the default-folder tag is accepted here. A tag such as
        // "layout-land/project_list_item_0" would throw, because no Land binding exists for this
        // layout.
        case  6: {
          if ("layout/project_list_item_0".equals(tag)) {
            return new ProjectListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for project_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Only an unknown layout id reaches this line, because every known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even a known layout with tagged views still ends at
      // return null, because no case here builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
