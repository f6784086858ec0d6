/*
 * Plain mutable record: each field is public and also has a getter and setter, nothing is checked,
 * and any field stays null until set.
 */
package com.braredex.livecricketscore.model;

/**
 * One VPN server of the list: its country, flag image address, .ovpn config address and
 * credentials. Gson writes and reads it by its fields.
 */
public class Server {
    public String country;
    public String flagUrl;
    /**
     * Address the .ovpn config is fetched from; HomeTest expects the file in the cache directory
     * under the country name, such as Japan.ovpn.
     */
    public String ovpn;
    public String ovpnUserName;
    public String ovpnUserPassword;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public String getOvpn() {
        return ovpn;
    }

    public void setOvpn(String ovpn) {
        this.ovpn = ovpn;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public void setOvpnUserName(String ovpnUserName) {
        this.ovpnUserName = ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }

    public void setOvpnUserPassword(String ovpnUserPassword) {
        this.ovpnUserPassword = ovpnUserPassword;
    }
}
