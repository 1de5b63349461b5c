// Stand-in for com.yandex.mobile.ads.common.ImpressionData (Yandex Mobile Ads): impression details
// (the stand-in reports none).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
