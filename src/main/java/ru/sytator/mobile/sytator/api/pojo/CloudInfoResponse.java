/*
 * Gson model of a nested cloud-info reply. The top level holds code, status, server and port, plus
 * a `message` object with its own code and status. Inside that sits a second `message` with
 * encryption settings and a `Register` block that describes the device, client, manufacturer,
 * reseller and service endpoint. JSON keys are matched exactly as spelled in the annotations, such
 * as `CryptoPosible` and `SeviceRTSPPort`, so changing that spelling would stop those fields from
 * binding.
 */
package ru.sytator.mobile.sytator.api.pojo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CloudInfoResponse {
    @SerializedName("code")
    public long code;

    @SerializedName("CloudPort")
    public String cloudPort;

    @SerializedName("CloudServer")
    public String cloudServer;

    @SerializedName("message")
    public Message message;

    @SerializedName("status")
    public long status;

    /**
     * Its code and status are separate from the top-level ones, and its own `message` key holds an
     * object, not text.
     */
    public static class Message {
        @SerializedName("code")
        public long code;

        @SerializedName("message")
        public Message_ message;

        @SerializedName("status")
        public long status;

        /**
         * The trailing underscore separates this inner type from the enclosing `Message`; both are
         * bound from keys named `message` at different depths.
         */
        public static class Message_ {
            @SerializedName("CryptKey")
            public String cryptKey;

            @SerializedName("CryptoPosible")
            public boolean cryptoPosible;

            @SerializedName("ISCrypt")
            public boolean iSCrypt;

            @SerializedName("Register")
            public Register register;
        }

        /**
         * Bound from the `Register` key inside `Message_`.
         */
        public static class Register {
            @SerializedName("ClientDescription")
            public ClientDescription clientDescription;

            @SerializedName("DeviceDescription")
            public DeviceDescription deviceDescription;

            @SerializedName("DeviceUUID")
            public String deviceUUID;

            @SerializedName("ManufacturerDescription")
            public ManufacturerDescription manufacturerDescription;

            @SerializedName("ResellerDescription")
            public ResellerDescription resellerDescription;

            @SerializedName("ServiceIP")
            public String serviceIP;

            /**
             * The delay is a number, while the RTSP port below is a string.
             */
            @SerializedName("ServiceRTSPDelay")
            public long serviceRTSPDelay;

            @SerializedName("SeviceRTSPPort")
            public String seviceRTSPPort;

            public static class ClientDescription {
                @SerializedName("Version")
                public String version;
            }

            public static class DeviceDescription {
                /**
                 * A list of string lists; it starts empty, so it stays empty rather than null when
                 * the key is absent from the JSON.
                 */
                @SerializedName("IPAdresses")
                public List<List<String>> iPAdresses = new ArrayList<>();

                @SerializedName("IPAdress")
                public String iPAdress;

                @SerializedName("Login")
                public String login;

                @SerializedName("Model")
                public String model;

                @SerializedName("Password")
                public String password;

                @SerializedName("PortHTTP")
                public String portHTTP;

                @SerializedName("PortRTSP")
                public String portRTSP;

                /**
                 * Also starts empty, so it is non-null when the JSON has no `RTSPUri` key.
                 */
                @SerializedName("RTSPUri")
                public List<String> rTSPUri = new ArrayList<>();

                @SerializedName("SerialNumber")
                public String serialNumber;

                @SerializedName("Title")
                public String title;

                /**
                 * The device type code, mapped as a number rather than as text.
                 */
                @SerializedName("Type")
                public long type;
            }

            public static class ManufacturerDescription {
                @SerializedName("Title")
                public String title;
            }

            public static class ResellerDescription {
                @SerializedName("Title")
                public String title;
            }
        }
    }
}
