/*
 * Adds nothing to the Umeng social library's WBShareCallBackActivity and inherits all its
 * behavior.
 */
package com.landario.zuogongjiao.app.activity.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {


}
