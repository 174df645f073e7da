/* Stand-in for the hidden framework interface com.android.internal.telephony.ITelephony (not in the public SDK): a compile-time declaration of the one method the app calls. */
package com.android.internal.telephony;

import android.os.IInterface;
import android.os.RemoteException;

public interface ITelephony extends IInterface {

    /** Ends the current call; true when a call was ended (removed from the framework in Android 10). */
    boolean endCall() throws RemoteException;
}
