/*
 * Encrypts and decrypts strings with an RSA key pair held under the alias "ESI" in the Android key
 * store, passing ciphertext around as Base64 text without line breaks. encrypt creates the pair
 * through ensureKeyPair when it is missing and uses the certificate's public key; decrypt uses the
 * private key. Both pick the cipher transformation with the same SDK_INT test, so on one device
 * they agree. Every method first reloads the store into the shared keyStore field. Failures are
 * logged rather than thrown, and encrypt and decrypt then return whatever the field held from an
 * earlier success on this instance, or null.
 */
package com.weltenia.medcopharmacy.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

/**
 * Class to handle RSA encryption with a key pair kept in the Android key store
 */
@SuppressWarnings("deprecation")
public class Encryption extends Activity {



    /**
     * Last ciphertext produced by this instance; a failed encrypt leaves it unchanged.
     */
    String encryptedValue;
    private String decryptedValue;
    /**
     * Reassigned at the start of each public method. If getInstance or load fails, the field keeps
     * its earlier value, which may be null, and the next block then fails on it.
     */
    KeyStore keyStore;

    public String encrypt(String str) {

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            // Passing a null parameter loads the Android key store; it must be loaded before
            // aliases or entries can be queried.
            keyStore.load(null);


        } catch (Exception e) {
            Log.e("Encryption", Log.getStackTraceString(e));
        }


        try {

            // Generates a pair only when no key entry exists, so repeated calls keep using one
            // pair.
            if (!keyStore.isKeyEntry("ESI"))
                ensureKeyPair();

            // The entry is fetched without a protection parameter and cast to a private-key entry.
            // The public key is taken from the certificate stored with that entry.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("ESI", null);

            RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

            Cipher inputCipher;
            // From API 23, OAEP is used with SHA-256 as the main digest and SHA-1 for MGF1;
            // decrypt builds the same spec. Below API 23, PKCS#1 v1.5 padding is used, and decrypt
            // matches that too.
            if (Build.VERSION.SDK_INT >= 23) {
                //API 23 - Android 6.0

                inputCipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");


                OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"),
                        PSource.PSpecified.DEFAULT);

                inputCipher.init(Cipher.ENCRYPT_MODE, publicKey, spec);
            } else {
                inputCipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");


                inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);

            }

            // The text is encoded as UTF-8 and encrypted as one RSA block. Input longer than the
            // key size and padding allow makes doFinal throw; that is logged and the earlier value
            // is returned.
            byte[] result = inputCipher.doFinal(str.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 text on one line; decrypt decodes it with the same flag.
            encryptedValue = Base64.encodeToString(result, Base64.NO_WRAP);


        } catch (Exception e) {
            Log.e("Encryption", Log.getStackTraceString(e));
        }


        return encryptedValue;
    }


    /**
     * Returns whether a key entry named ESI exists once it finishes. A pair is generated when the
     * alias is absent or is not a key entry. The certificate runs from now until one year later,
     * and generation errors are only logged, so callers learn of them through a false result.
     */
    @TargetApi(18)
    @SuppressWarnings("deprecation")
    public boolean ensureKeyPair() {

        try {

            keyStore = KeyStore.getInstance("AndroidKeyStore");

            keyStore.load(null);


        } catch (Exception e) {
            Log.e("Encryption", Log.getStackTraceString(e));
        }


        try {

            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);

            if (!keyStore.containsAlias("ESI") || !keyStore.isKeyEntry("ESI")) {

                KeyPairGenerator generator = null;

                // Below API 23, the legacy KeyPairGeneratorSpec builder is used, and it needs a
                // Context, here this object.
                if (Build.VERSION.SDK_INT < 23) {

                    KeyPairGeneratorSpec.Builder specBuilder =
                            new KeyPairGeneratorSpec.Builder(this);

                    specBuilder.setAlias("ESI");
                    specBuilder.setSubject(new X500Principal("CN=ESI" + ", O=" + "Example Company"));
                    specBuilder.setSerialNumber(BigInteger.ONE);
                    specBuilder.setStartDate(start.getTime());
                    specBuilder.setEndDate(end.getTime());
                    specBuilder.setEncryptionRequired();
                    specBuilder.build();


                    generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                    generator.initialize(specBuilder.build());

                } else {

                    // The key may both encrypt and decrypt. It allows SHA-256 and SHA-512 digests
                    // and OAEP padding, which matches the OAEP SHA-256 transformation chosen in
                    // encrypt and decrypt.
                    KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder("ESI",
                            KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT);

                    specBuilder.setDigests("SHA-256", "SHA-512");

                    specBuilder.setUserAuthenticationRequired(false);
                    specBuilder.setEncryptionPaddings("OAEPPadding");

                    specBuilder.setCertificateNotAfter(end.getTime());
                    specBuilder.setCertificateNotBefore(start.getTime());

                    specBuilder.setCertificateSerialNumber(BigInteger.ONE);
                    specBuilder.setCertificateSubject(new X500Principal("CN=ESI" + ", O=" + "Example Company"));
                    specBuilder.setRandomizedEncryptionRequired(false);


                    // setInvalidatedByBiometricEnrollment only exists from API 24, hence the extra
                    // check.
                    if (Build.VERSION.SDK_INT >= 24) {
                        specBuilder.setInvalidatedByBiometricEnrollment(true);
                    }

                    generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                    generator.initialize(specBuilder.build());
                }


                // Generation stores the pair in the key store under ESI, so the returned pair
                // object is not needed.
                generator.generateKeyPair();
            }


        } catch (Exception e) {
            Log.e("Encryption", Log.getStackTraceString(e));
        }


        try {

            // True if the entry existed before or was just created; false if the store query
            // throws.
            return keyStore.isKeyEntry("ESI");
        } catch (KeyStoreException e) {

            Log.e("Encryption", Log.getStackTraceString(e));
            return false;
        }


    }

    /**
     * Reverses encrypt: decodes the Base64 text with NO_WRAP, decrypts it with the private key,
     * and decodes the bytes as UTF-8. The listed checked exceptions are logged, and the earlier
     * decryptedValue of this instance, or null, is returned. Runtime exceptions, such as a
     * NullPointerException when no ESI entry exists, are not in that list and reach the caller.
     */
    public String decrypt(String str) {


        try {

            keyStore = KeyStore.getInstance("AndroidKeyStore");

            keyStore.load(null);


        } catch (Exception e) {
            Log.e("Encryption", Log.getStackTraceString(e));
        }


        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("ESI", null);

            PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            String algoPadding;

            if (Build.VERSION.SDK_INT >= 23) {
                //API 23 - Android 6.0
                algoPadding = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
            } else {
                algoPadding = "RSA/ECB/PKCS1Padding";

            }
            Cipher output = Cipher.getInstance(algoPadding);

            // Must match the spec used in encrypt: SHA-256 as the main digest and SHA-1 for MGF1.
            // Any difference makes the padding check fail with BadPaddingException.
            OAEPParameterSpec spec =
                    new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"),
                            PSource.PSpecified.DEFAULT);

            // OAEP parameters only apply to the OAEP padding
            if (Build.VERSION.SDK_INT >= 23) {
                output.init(Cipher.DECRYPT_MODE, privateKey, spec);
            } else {
                output.init(Cipher.DECRYPT_MODE, privateKey);
            }

            // Base64.decode throws IllegalArgumentException on malformed input, and that exception
            // is not caught here.
            byte[] result = output.doFinal(Base64.decode(str, Base64.NO_WRAP));
            decryptedValue = new String(result, "UTF-8");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | KeyStoreException | UnrecoverableEntryException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException | InvalidAlgorithmParameterException e) {
            Log.e("Encryption", Log.getStackTraceString(e));
        }

        return decryptedValue;
    }


    /**
     * Once the pair is deleted, values encrypted earlier can no longer be decrypted. The next
     * encrypt or ensureKeyPair creates a new pair.
     */
    public void deleteKeyPair() {
        try {

            keyStore = KeyStore.getInstance("AndroidKeyStore");

            keyStore.load(null);


        } catch (Exception e) {
            Log.e("Encryption", Log.getStackTraceString(e));
        }


        try {

            // Checking the alias first means deleteEntry runs only when there is an entry to
            // remove.
            if (keyStore.containsAlias("ESI"))
                keyStore.deleteEntry("ESI");

        } catch (KeyStoreException e) {

            Log.e("Encryption", Log.getStackTraceString(e));

        }

    }


}
