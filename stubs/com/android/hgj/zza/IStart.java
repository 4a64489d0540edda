// Stand-in for the start-up interface of an outside SDK that the game screen implements; it declares nothing that the code calls.
package com.android.hgj.zza;

public interface IStart {
}
