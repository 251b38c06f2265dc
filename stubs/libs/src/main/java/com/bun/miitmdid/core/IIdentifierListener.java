/* Stand-in for the MSA OAID SDK (com.bun.miitmdid): the answer of MdidSdkHelper.InitSdk. */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    /** supplier is null when the device has no OAID service. */
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
