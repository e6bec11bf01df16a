package ru.sytator.mobile.sytator.api.pojo;

import java.util.ArrayList;
import java.util.List;

import v6.JsonField;

/**
 * Cloud registration info for a device. The message object nests twice: Message holds Message_,
 * which holds crypt settings and a Register block.
 */
public class CloudInfoResponse {
    @JsonField("code")
    public long code;

    @JsonField("CloudPort")
    public String cloudPort;

    @JsonField("CloudServer")
    public String cloudServer;

    @JsonField("message")
    public Message message;

    @JsonField("status")
    public long status;

    public static class Message {
        @JsonField("code")
        public long code;

        @JsonField("message")
        public Message_ message;

        @JsonField("status")
        public long status;

        /**
         * The nested payload inside Message. The trailing underscore keeps its name apart from the
         * enclosing Message class.
         */
        public static class Message_ {
            @JsonField("CryptKey")
            public String cryptKey;

            @JsonField("CryptoPosible")
            public boolean cryptoPosible;

            @JsonField("ISCrypt")
            public boolean iSCrypt;

            @JsonField("Register")
            public Register register;
        }

        /**
         * Device registration details: client, device, manufacturer and reseller descriptions,
         * plus the service address and RTSP settings.
         */
        public static class Register {
            @JsonField("ClientDescription")
            public ClientDescription clientDescription;

            @JsonField("DeviceDescription")
            public DeviceDescription deviceDescription;

            @JsonField("DeviceUUID")
            public String deviceUUID;

            @JsonField("ManufacturerDescription")
            public ManufacturerDescription manufacturerDescription;

            @JsonField("ResellerDescription")
            public ResellerDescription resellerDescription;

            @JsonField("ServiceIP")
            public String serviceIP;

            @JsonField("ServiceRTSPDelay")
            public long serviceRTSPDelay;

            /**
             * The JSON key spelling "SeviceRTSPPort" has to match the server exactly. Do not
             * correct it here alone.
             */
            @JsonField("SeviceRTSPPort")
            public String seviceRTSPPort;

            public static class ClientDescription {
                @JsonField("Version")
                public String version;
            }

            public static class DeviceDescription {
                /**
                 * A list of lists, initialised empty so an absent key still leaves a usable list.
                 */
                @JsonField("IPAdresses")
                public List<List<String>> iPAdresses = new ArrayList<>();

                @JsonField("IPAdress")
                public String iPAdress;

                @JsonField("Login")
                public String login;

                @JsonField("Model")
                public String model;

                @JsonField("Password")
                public String password;

                @JsonField("PortHTTP")
                public String portHTTP;

                @JsonField("PortRTSP")
                public String portRTSP;

                /**
                 * Initialised empty so an absent key still leaves a usable list.
                 */
                @JsonField("RTSPUri")
                public List<String> rTSPUri = new ArrayList<>();

                @JsonField("SerialNumber")
                public String serialNumber;

                @JsonField("Title")
                public String title;

                @JsonField("Type")
                public long type;
            }

            public static class ManufacturerDescription {
                @JsonField("Title")
                public String title;
            }

            public static class ResellerDescription {
                @JsonField("Title")
                public String title;
            }
        }
    }
}
