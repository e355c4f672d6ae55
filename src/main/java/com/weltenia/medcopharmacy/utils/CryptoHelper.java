/*
 * Encrypts and decrypts strings with AES-GCM under a key hashed from the given key string. encrypt
 * outputs Base64 of a random IV followed by the cipher text and tag, and decrypt splits that
 * layout apart again. Decrypting needs the same key string that encrypted the value.
 */
package com.weltenia.medcopharmacy.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts preference values with a key derived from the session key (AES-GCM, the IV stored in
 * front of the cipher text, Base64 without line breaks).
 */
public final class CryptoHelper {

	private static final int IV_LENGTH = 12;

	private CryptoHelper() {
	}

	/**
	 * SHA-256 turns a key string of any length into 32 bytes, so the AES key is 256-bit.
	 */
	private static SecretKeySpec keyOf(String rawKey) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(rawKey.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(digest, "AES");
	}

	public static String encrypt(String rawKey, String value) throws Exception {
		byte[] iv = new byte[IV_LENGTH];
		// A fresh IV is drawn on each call, so the same value encrypts to different output each
		// time.
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, keyOf(rawKey), new GCMParameterSpec(128, iv));
		byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
		// The layout is the 12-byte IV, then the cipher text, then the 16-byte tag: a 5-byte value
		// gives 33 bytes, which is 44 Base64 characters.
		byte[] out = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String decrypt(String rawKey, String encrypted) throws Exception {
		byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		// A wrong key or altered data makes doFinal throw instead of returning text. Input shorter
		// than 12 bytes also throws.
		cipher.init(Cipher.DECRYPT_MODE, keyOf(rawKey), new GCMParameterSpec(128, in, 0, IV_LENGTH));
		return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
	}
}
