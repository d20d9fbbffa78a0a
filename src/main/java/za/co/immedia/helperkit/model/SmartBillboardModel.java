package za.co.immedia.helperkit.model;

import java.util.List;

/**
 * A smart billboard: its type, colour and media.
 */
public class SmartBillboardModel {

    public String id;

    public BillboardType billboardType;

    public String primaryColorHex;

    public List<Meta> smartInventoryMeta;

    /**
     * One media item of the billboard.
     */
    public static class Meta {
        public String url;
    }

    public enum BillboardType {
        AUDIO, PHONE, POLL, CHATPOLL, SURVEY, CHATSURVEY, COMPETITIONSURVEY, VIDEO, CHATCOMPETITION, DYNAMIC, URL
    }
}
