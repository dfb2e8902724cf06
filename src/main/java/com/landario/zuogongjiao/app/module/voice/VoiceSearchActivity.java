package com.landario.zuogongjiao.app.module.voice;

/**
 * The voice query (VoiceActivity) under the name the travel home and the search screen start it
 * by.
 */
public class VoiceSearchActivity extends VoiceActivity {
}
