package com.valmetec.module_home.view.activity;

import com.project.module_shop.view.activity.MsgMainActivity;

/**
 * The page behind the home tab's top button: the message hub.
 */
public class OneActivity extends MsgMainActivity {
}
