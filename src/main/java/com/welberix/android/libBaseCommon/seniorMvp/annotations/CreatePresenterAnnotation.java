package com.welberix.android.libBaseCommon.seniorMvp.annotations;

import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter class that an MVP screen creates for itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenterAnnotation {
    /**
     * The presenter needs an accessible no-argument constructor. RUNTIME retention is required
     * because PresenterFactory reads this by reflection.
     */
    Class<? extends BasePresenter> value();
}
