package com.weltenia.medcopharmacy.model;

/**
 * The signed-in session of the web app: the key (token) the page hands over through updateToken()
 * or saveEntry("encryptionKey"). An empty key means no session.
 */
public class Session {

	private String key;

	public String getKey() {
		return key;
	}

	public String getToken() {
		return key;
	}

	public void setEncryptionKey(String key) {
		this.key = key;
	}
}
