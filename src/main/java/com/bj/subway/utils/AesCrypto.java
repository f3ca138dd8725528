/*
 * Encrypts and decrypts bytes with AES in CBC mode and PKCS5 padding, always using the same IV
 * built from a constant. encryptToBase64 encodes the text and the key as UTF-8, passes them to
 * encrypt, and Base64-encodes the result without line breaks. encrypt and decrypt both go through
 * doCipher, which builds a new Cipher on every call, so calls share no state.
 */
package com.bj.subway.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    private static final String CHARSET_UTF8 = "utf-8";
    /**
     * These 16 ASCII characters encode to 16 UTF-8 bytes, which is the AES block size that a CBC
     * IV must match; decrypt can reverse encrypt only because both sides use this IV.
     */
    private static final String AES_IV = "A-16-Byte-String";

    /**
     * 传入 密码字符串、待加密的明文 返回 字符串
     *
     * @param text   待加密的明文
     * @param secKey 密码
     * @return 加密后的字符串
     */
    public static String encryptToBase64(String text, String secKey)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {

        byte[] rBytes = encrypt(text.getBytes(CHARSET_UTF8), secKey.getBytes(CHARSET_UTF8));
        return Base64.encodeToString(rBytes, Base64.NO_WRAP);
    }

    /**
     * 传入 密码、待加密的明文 返回 byte[]
     *
     * @param content 待加密的明文
     * @param secKey  密码
     * @return 加密后的字节流
     */
    public static byte[] encrypt(byte[] content, byte[] secKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {

        return doCipher(content, secKey, Cipher.ENCRYPT_MODE);
    }

    public static byte[] decrypt(byte[] content, byte[] secKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {

        return doCipher(content, secKey, Cipher.DECRYPT_MODE);
    }

    private static byte[] doCipher(byte[] content, byte[] secKey, int opMode)
            throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        // The key's UTF-8 bytes are used as the AES key without change, so secKey must encode to
        // 16, 24 or 32 bytes or init throws InvalidKeyException.
        SecretKeySpec key = new SecretKeySpec(secKey, "AES");
        byte[] iv = AES_IV.getBytes(CHARSET_UTF8);
        // 使用CBC模式，需要一个向量iv，可增加加密算法的强度
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); // PKCS5Padding
        cipher.init(opMode, key, ivParameterSpec);
        // PKCS5 always adds 1 to 16 bytes, so 5 bytes of plaintext encrypt to 16 and 16 bytes
        // encrypt to 32; input to decrypt must be a multiple of 16 bytes.
        return cipher.doFinal(content);
    }

}
