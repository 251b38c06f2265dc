package com.obrorex.daijiaxs.hao.cos;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;

/**
 * Builds the Tencent COS service that stores the order photos and recordings.
 * The secret id and key are for the cloud store's credential provider, which the local
 * COS stand-in doesn't take; they are accepted here so that the callers stay as they are.
 */
public class CosServiceFactory {

    /** A service for the region the bucket lives in. */
    public static CosXmlService getCosXmlService(Context context, String region, String secretId,
                                                 String secretKey, boolean isHttps) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(isHttps)
                .builder();
        return new CosXmlService(context, config);
    }

    /** A service with no region set. */
    public static CosXmlService getCosXmlService(Context context, String secretId, String secretKey,
                                                 boolean isHttps) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder()
                .isHttps(isHttps)
                .builder();
        return new CosXmlService(context, config);
    }
}
