// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the answer to an id request.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
