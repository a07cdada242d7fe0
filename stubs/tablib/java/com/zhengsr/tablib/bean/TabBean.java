// Stand-in for the zhengsr tablib library (not on Maven Central): only the members this app calls.
package com.zhengsr.tablib.bean;

/** Look of the selected tab; here only tabItemRes is drawn (as the selected tab's background). */
public class TabBean {
    public int tabType;
    public int tabItemRes;
    public int tabClickAnimTime;
    public int tabMarginLeft;
    public int tabMarginTop;
    public int tabMarginRight;
    public int tabMarginBottom;
}
