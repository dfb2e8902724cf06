// Stand-in for the Lanmevik media SDK (Panda): the marketing list response, as Gson reads it.
package com.lanmevik.media.marketing.model;

public class YTJsonMListModel {
    public YTJsonMListResult results;
}
