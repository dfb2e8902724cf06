/*
 * Decides whether a local version string is newer than an update version string by comparing up to
 * six dot-separated integer parts. It clears the stored updateVersionId preference whenever the
 * local side is found older.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.text.TextUtils;

public class VersionCompare {
    /**
     * 比较新旧版本号
     * @return
     * 任一为空或两者相同->false
     * local旧->false
     * 其他->true
     */
    public static boolean get(String local,String update){
        // Compares dot-separated numeric parts left to right, up to six parts. Example: local
        // "2.1.0" against update "2.0.5" returns true. Swapped, it returns false and clears
        // updateVersionId. A missing part counts as 0, so "2.1" against "2.1.1" returns false;
        // non-numeric parts throw NumberFormatException.
        if(TextUtils.isEmpty(local) || TextUtils.isEmpty(update)){
            return false;
        }

        // Only exact text equality returns early. "1.0" and "1.0.0" differ here, so they go on to
        // the numeric comparison.
        if(local.equals(update)){
            return false;
        }

        // Appending five ".0" parts gives each array at least six elements, so indexes 0 to 5 are
        // always valid; "3" becomes "3.0.0.0.0.0".
        String localArr[] = (local + ".0.0.0.0.0").split("\\.");
        String updateArr[] = (update + ".0.0.0.0.0").split("\\.");
        if(localArr.length>0  &&updateArr.length>0){

            // The less-than test unboxes both values. The equality test uses equals, because == on
            // boxed Integer compares references once values leave the cached -128 to 127 range.
            if(Integer.valueOf(localArr[0])<Integer.valueOf(updateArr[0])){
                SPUtils.putString("updateVersionId", "");
                return false;
            }else if(Integer.valueOf(localArr[0]).equals(Integer.valueOf(updateArr[0]))){

                if(Integer.valueOf(localArr[1])<Integer.valueOf(updateArr[1])){
                    SPUtils.putString("updateVersionId", "");
                    return false;
                }else if(Integer.valueOf(localArr[1]).equals(Integer.valueOf(updateArr[1]))){

                    if(Integer.valueOf(localArr[2])<Integer.valueOf(updateArr[2])){
                        SPUtils.putString("updateVersionId", "");
                        return false;
                    }else if(Integer.valueOf(localArr[2]).equals(Integer.valueOf(updateArr[2]))){

                        if(Integer.valueOf(localArr[3])<Integer.valueOf(updateArr[3])){
                            SPUtils.putString("updateVersionId", "");
                            return false;
                        }else if(Integer.valueOf(localArr[3]).equals(Integer.valueOf(updateArr[3]))){

                            if(Integer.valueOf(localArr[4])<Integer.valueOf(updateArr[4])){
                                SPUtils.putString("updateVersionId", "");
                                return false;
                            }else if(Integer.valueOf(localArr[4]).equals(Integer.valueOf(updateArr[4]))){
                                if(Integer.valueOf(localArr[5])<Integer.valueOf(updateArr[5])){
                                    SPUtils.putString("updateVersionId", "");
                                    return false;
                                }
                            }

                        }
                    }
                }
            }

        }


        // Reached when some part of local is larger, or when all six parts match. "1.0" against
        // "1.0.0" returns true, and parts after the sixth are never looked at.
        return true;
    }
}
