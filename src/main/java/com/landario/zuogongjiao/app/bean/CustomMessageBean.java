/*
 * Wraps one page of messages. data holds the records with the current page number and the page
 * count, and each record has a push time, title, content, read value and id. Every field is public
 * and has a getter and setter, and nothing here checks that current stays within pages.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomMessageBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null, not empty, when never set, so callers must check it before iterating.
         */
        public List<RecordsBean> records;
        /**
         * current and pages are ints that default to 0, so an unfilled page reads as page 0 of 0.
         */
        public int current;
        public int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class RecordsBean implements Serializable {
            public String pushTime;
            public String title;
            public String content;
            /**
             * An int rather than a boolean, so it can hold more than two values; it is 0 when
             * never set.
             */
            public int read;
            public String id;

            public String getPushTime() {
                return pushTime;
            }

            public void setPushTime(String pushTime) {
                this.pushTime = pushTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getRead() {
                return read;
            }

            public void setRead(int read) {
                this.read = read;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
