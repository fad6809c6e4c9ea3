package com.norledor.sworld.common.utilitis;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for the sign-in service's session store, which is not part of this module: it keeps
 * the sessions of this process in memory. signIn is the sign-in host's part.
 */
public class TokenManager {

	private static final TokenManager instance = new TokenManager();
	private final Map<String, String> sessions = new ConcurrentHashMap<>();

	public static TokenManager getInstance() {
		return instance;
	}

	/** signs the user in and returns the new session */
	public String signIn(String user) {
		String session = UUID.randomUUID().toString();
		sessions.put(session, user);
		return session;
	}

	/** the user signed in under that session, null for an unknown one */
	public String getUserBySession(String session) {
		return session == null ? null : sessions.get(session);
	}
}
