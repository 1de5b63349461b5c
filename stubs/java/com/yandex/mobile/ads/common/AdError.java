// Stand-in for com.yandex.mobile.ads.common.AdError (Yandex Mobile Ads): why a show failed (the
// stand-in's shows never fail).
package com.yandex.mobile.ads.common;

public class AdError {
}
