// Stand-in for the Reaper ad SDK's resource class (com.norrinix.loader.R): the ids the app names, from the app's own resources.
package com.norrinix.loader;

public final class R {
    public static final class id extends aapt.r.R.id {
    }
}
