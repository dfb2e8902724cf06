/*
 * Holds one message as mutable private fields: the sender name, a message type, an int field falg,
 * creation time, attachment paths and text content. Each field is read and written only through
 * its own getter and setter pair.
 */
package com.landario.zuogongjiao.app.bean;

public class ChatBean {

    private String name;
    private String messagetype;
    /**
     * falg is a primitive int, so a new ChatBean reports 0 here until setFalg is called, while
     * every String field starts as null.
     */
    private int falg;
    private String createtime;
    private String attachpaths;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAttachpaths() {
        return attachpaths;
    }

    public void setAttachpaths(String attachpaths) {
        this.attachpaths = attachpaths;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
