/*
 * Stand-in for the privilin beacon SDK (unpublished, served by no registry): the ciphers of
 * encrypted advertisements. Each works in place on data. decrypt is AES-128 in counter mode with
 * iv as the counter and key zero-padded to 16 bytes; descramble only XORs data with key.
 */
package com.privilin.sdk.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

    public static void decrypt(byte[] iv, byte[] data, byte[] key) {
        byte[] aesKey = new byte[16];
        System.arraycopy(key, 0, aesKey, 0, Math.min(16, key.length));
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(data);
            System.arraycopy(plain, 0, data, 0, data.length);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Firmware 3.x encrypts with the same cipher. */
    public static void decryptV3(byte[] iv, byte[] data, byte[] key) {
        decrypt(iv, data, key);
    }

    public static void descramble(byte[] iv, byte[] data, byte[] key) {
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
    }
}
