/*
 * Encrypts a string with a built-in RSA public key using PKCS#1 v1.5 padding and returns the
 * ciphertext as Base64 text, or null if any step fails.
 */
package com.dramefen.common;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密工具类
 */
public final class RsaEncryptor
{
	/** RSA加密
	 */
	public static String encrypt(String source)
	{
		String pubKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5zBhO53TzprLom4DkKd/mgm56" +
				"Mi871Bm0CJJk5vVqD38nNnqa8DyUxS73PRQaJ2nrHEiL8KtOAcrQ355wso6iebNM" +
				"OjrnkDuIqsMdv4H5jNysaEs4c3vszmhIXyvQIg7vjK3ZVPktwJQKf+eMNS905hnN" +
				"zpaSPf6Z9HUWWZHo5QIDAQAB";
		
		byte[] publicKey = Base64.decode(pubKey, Base64.DEFAULT);
		
		String encrypted = null;
		
		try {
			X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey key = keyFactory.generatePublic(x509EncodedKeySpec);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// Input is encoded as UTF-8. PKCS#1 padding allows at most the key's byte length minus
			// 11 bytes, and longer input makes doFinal throw, which gives null.
			byte[] encryptedArray = cipher.doFinal(source.getBytes("UTF-8"));
			// Base64.DEFAULT wraps long output into lines and ends it with a newline.
			encrypted = new String(Base64.encode(encryptedArray, Base64.DEFAULT));
			
		}
		catch(Exception e)
		{
		}
		
		return encrypted;
	}
}
