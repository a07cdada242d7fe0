/*
 * Holds one content item: its type string, title, publish time, body text, video and image. Video
 * and image are both plain strings, and nothing in this class ties either one to the type value.
 */
package com.valmetec.module_my.module;

/**
 * 商学院内容详情：视频课（video_content）或图文
 */
public class SchoolDetailBean {

    public static class DataBean {
        private String businessSchoolType;
        private String title;
        private String publishtime;
        private String content;
        private String video;
        private String image;

        public String getBusinessSchoolType() {
            return businessSchoolType;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getContent() {
            return content;
        }

        public String getVideo() {
            return video;
        }

        public String getImage() {
            return image;
        }
    }
}
