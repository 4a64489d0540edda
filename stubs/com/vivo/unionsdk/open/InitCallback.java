// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.InitCallback (handed through; no member of it is called here).
package com.vivo.unionsdk.open;

public interface InitCallback {

}
