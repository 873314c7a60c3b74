/*
 * Plain holder for one load response: three integer state fields, a banner object, several address
 * strings, a unique id and nine more strings. It only stores values and interprets none of them;
 * NN_UserFragment, for example, reads getStaticUrl through LoadDataCache.getData() and appends an
 * image path to it.
 */
package com.valderio.nnxx.nn_model;

import com.valderio.nnxx.nn_model.nn_vo.BannerVo;

public class LoadDataResponse  {

    /**
     * The integer state fields keep whatever numbers were received; no meaning is attached to them
     * here.
     */
    private int advertState;

    private String backFace;

    private int backState;

    /**
     * Nested object; toString shows it through its own toString, or as null.
     */
    private BannerVo bannerVo;
    
    private String face;

    private int forceState;

    private String jumpApkUrl;

    private String jumpBrowserUrl;

    private String protocolUrl;

    /**
     * Used as a prefix with a path appended directly, so it needs a trailing separator, such as a
     * value ending with a slash.
     */
    private String staticUrl;

    /**
     * A long, so ids beyond the int range are kept intact.
     */
    private long uniqueId;


    private String imId;
    private String imSign;
    private String imKey;
    private String payId;
    private String paySign;
    private String payKey;
    private String weId;
    private String weSign;
    private String weKey;


    public int getAdvertState() {
        return advertState;
    }

    public String getBackFace() {
        return backFace;
    }

    public int getBackState() {
        return backState;
    }

    public BannerVo getBannerVo() {
        return bannerVo;
    }

    public String getFace() {
        return face;
    }

    public int getForceState() {
        return forceState;
    }

    public String getJumpApkUrl() {
        return jumpApkUrl;
    }

    public String getJumpBrowserUrl() {
        return jumpBrowserUrl;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setAdvertState(int advertState) {
        this.advertState = advertState;
    }

    public void setBackFace(String backFace) {
        this.backFace = backFace;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    public void setBannerVo(BannerVo bannerVo) {
        this.bannerVo = bannerVo;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setForceState(int forceState) {
        this.forceState = forceState;
    }

    public void setJumpApkUrl(String jumpApkUrl) {
        this.jumpApkUrl = jumpApkUrl;
    }

    public void setJumpBrowserUrl(String jumpBrowserUrl) {
        this.jumpBrowserUrl = jumpBrowserUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Lists every field, in an order different from the declarations; string values are wrapped in
     * single quotes, numbers are not, and a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "LoadDataResponse{" +
                "backFace='" + backFace + '\'' +
                ", jumpBrowserUrl='" + jumpBrowserUrl + '\'' +
                ", jumpApkUrl='" + jumpApkUrl + '\'' +
                ", face='" + face + '\'' +
                ", staticUrl='" + staticUrl + '\'' +
                ", protocolUrl='" + protocolUrl + '\'' +
                ", forceState=" + forceState +
                ", advertState=" + advertState +
                ", backState=" + backState +
                ", uniqueId=" + uniqueId +
                ", bannerVo=" + bannerVo +
                ", imId='" + imId + '\'' +
                ", imSign='" + imSign + '\'' +
                ", imKey='" + imKey + '\'' +
                ", payId='" + payId + '\'' +
                ", paySign='" + paySign + '\'' +
                ", payKey='" + payKey + '\'' +
                ", weId='" + weId + '\'' +
                ", weSign='" + weSign + '\'' +
                ", weKey='" + weKey + '\'' +
                '}';
    }
}
