// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the Falcon ad response: slots, their creatives and a creative's video.
package com.ly.adpoymer.model.falcon;

public class FalEntry {
    public static class DataBean {
        public static class AdspaceBean {
            public static class CreativeBean {
                private VideoBean video;

                public VideoBean getVideo() {
                    return video;
                }

                public static class VideoBean {
                    private String creative_url;
                    private String screen_oriented;

                    public String getCreative_url() {
                        return creative_url;
                    }

                    public String getScreen_oriented() {
                        return screen_oriented;
                    }
                }
            }
        }
    }
}
