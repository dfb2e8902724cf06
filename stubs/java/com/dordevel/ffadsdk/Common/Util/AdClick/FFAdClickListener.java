// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the page a click opened.
package com.dordevel.ffadsdk.Common.Util.AdClick;

public interface FFAdClickListener {
    void onClick(String url);
}
