/*
 * Process-wide singleton holding the current Version and UserBean, each starting as a fresh empty
 * instance and replaceable through its setter.
 */
package com.velvirix.uapp.ua;

import com.velvirix.uapp.UserBean;
import com.velvirix.uapp.Version;

public class Data {

    public static Data instance;
    public int TPOAudioListSize = 53;
    private Version version = new Version();
    private UserBean userBean = new UserBean();

    /**
     * Created lazily on first call; later calls return the same object.
     */
    public static Data getInstance() {
        if (instance == null)
            instance = new Data();
        return instance;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

}
