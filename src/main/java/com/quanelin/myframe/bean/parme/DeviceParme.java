/*
 * Bundles five strings describing the client: device type, device, invitation code, IP and OS
 * version, each set separately.
 */
package com.quanelin.myframe.bean.parme;

/**
 * Body of device: reports the device together with its invitation code.
 */
public class DeviceParme {
    private String deviceType;
    private String device;
    /**
     * Each field stays null until set, and nothing here requires any of them.
     */
    private String invitationCode;
    private String ip;
    private String osVersion;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
