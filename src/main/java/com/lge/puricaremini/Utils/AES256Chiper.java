package com.lge.puricaremini.Utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 in CBC mode with PKCS5 padding for the stored scan results. The 256-bit key is the
 * SHA-256 of a fixed passphrase; each message gets a random 16-byte IV, which is put in front of
 * the cipher text, and the whole is Base64 text without line breaks.
 */
public class AES256Chiper {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String PASSPHRASE = "registered-device-list/scan-result";
    private static final int IV_LENGTH = 16;

    /**
     * Encrypts plain text. Returns null only for null input.
     */
    public static String setAesMsg(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));

            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Decrypts text made by setAesMsg. Returns null when the text is null, not Base64, too short,
     * or does not decrypt with the key.
     */
    public static String getAesMsg(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(Arrays.copyOfRange(in, 0, IV_LENGTH)));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            JLog.e("AES256Chiper", "getAesMsg failed: " + e);
            return null;
        }
    }

    private static SecretKeySpec key() throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(PASSPHRASE.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
