package logo;

import android.content.Context;

import java.util.UUID;

/** One random session id for the life of the process. */
public class SessionInfo {

    private static final SessionInfo instance = new SessionInfo();
    private final String session = UUID.randomUUID().toString();

    public static SessionInfo getInstance() {
        return instance;
    }

    public String getSession(Context context) {
        return session;
    }
}
