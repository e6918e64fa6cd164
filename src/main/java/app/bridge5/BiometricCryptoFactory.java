package app.bridge5;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;

/**
 * Factory for cryptographic objects used with biometric authentication.
 * Single responsibility: Creation of CryptoObject instances.
 */
public final class BiometricCryptoFactory {

    /**
     * Each call wraps the given cipher in a new CryptoObject. The cipher is not initialised or
     * changed here.
     */
    public static BiometricPrompt.CryptoObject createCryptoObject(Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }
}
