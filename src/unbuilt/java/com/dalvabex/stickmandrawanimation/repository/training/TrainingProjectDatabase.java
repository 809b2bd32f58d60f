package com.dalvabex.stickmandrawanimation.repository.training;

import n1.x_2;

import trainingdao.TrainingProjectDao;

public abstract class TrainingProjectDatabase extends x_2 {

    /**
     * Starts null; volatile, so a write on one thread is seen by reads on others.
     */
    public static volatile TrainingProjectDatabase instance;
    public static final Companion Companion = new Companion();

    public abstract TrainingProjectDao trainingProjectDao();


    public static final class Companion {}

}
