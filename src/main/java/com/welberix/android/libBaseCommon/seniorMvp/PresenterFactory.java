/*
 * Reads the presenter class from the screen's runtime-retained annotation, instantiates it
 * reflectively and attaches the screen as its view. The MVP activity and fragment bases call it
 * from onCreate. A missing annotation and a failed instantiation both end in
 * IllegalStateException.
 */
package com.welberix.android.libBaseCommon.seniorMvp;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * Creates the presenter named by a screen's CreatePresenterAnnotation and attaches the screen to it.
 */
public class PresenterFactory {

    /**
     * The casts to P and V are unchecked: the annotation names a class and the screen arrives as
     * Object.
     */
    @SuppressWarnings("unchecked")
    public static <V extends IBaseView, P extends BasePresenter<V>> P create(Object screen) {
        CreatePresenterAnnotation annotation = screen.getClass().getAnnotation(CreatePresenterAnnotation.class);
        if (annotation == null) {
            throw new IllegalStateException(screen.getClass().getName() + " has no @CreatePresenterAnnotation");
        }
        try {
            // Class.newInstance needs an accessible no-argument constructor on the named presenter
            // class.
            P presenter = (P) annotation.value().newInstance();
            // The screen must implement the view type the presenter expects; the compiler does not
            // check this here.
            presenter.attachView((V) screen);
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
