// Stand-in for com.yandex.mobile.ads.common.AdRequestError (Yandex Mobile Ads): why a load failed
// (the stand-in's loads never fail).
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
