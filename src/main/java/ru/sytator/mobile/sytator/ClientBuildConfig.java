/*
 * Resolves the server base addresses once, when the class loads, from one system property. Each
 * host constant falls back to its built-in default only when the property is unset or empty;
 * otherwise every host shares the override. The relay host comes from the same property, parsed as
 * a URI. The audio port comes from a separate integer property.
 */
package ru.sytator.mobile.sytator;

import java.net.URI;
import java.util.TimeZone;

/**
 * Адреса серверов и постоянные сборки. Системное свойство {@code sytator.cloud} (базовый адрес,
 * оканчивается на "/") направляет все адреса на другой сервер, например на стенд на этой машине.
 */
public final class ClientBuildConfig {

    /**
     * Must stay declared before the host fields: static initialisers run in textual order, and
     * host() reads this value.
     */
    public static final String CLOUD_OVERRIDE = System.getProperty("sytator.cloud");

    public static final String MOBILE_HOST = host("https://company.example/");
    public static final String SERVICE_HOST = host("https://api.video-cloud.example/");
    public static final String STREAM_HOST = host("https://api.camstream.example/");
    public static final String FIRMWARE_UPDATE_HOST = host("https://flash.video-cloud.example/");
    /** Постеры и миниатюры публичных камер. */
    public static final String POSTER_HOST = host("https://api.camera-cloud.example/");

    /**
     * Ретранслятор команд камер (host или host:port). Без {@code sytator.cloud} - null: команды идут
     * на хост из адреса камеры; иначе - на хост и порт сервера из этого свойства.
     */
    public static final String CAMERA_RELAY_HOST = relayHost();

    /**
     * Порт приёма звука облачного сервера (двусторонняя связь, CameraSocketThread). Системное
     * свойство {@code sytator.cloud.audio} направляет его на другой порт, например стенда на этой
     * машине; без него - 8090.
     */
    public static final int AUDIO_PORT = Integer.getInteger("sytator.cloud.audio", 8090);

    /**
     * TimeZone.getTimeZone falls back to GMT instead of throwing if the zone ID is not recognised.
     */
    public static final TimeZone SERVICE_TIMEZONE = TimeZone.getTimeZone("Europe/Moscow");

    private ClientBuildConfig() {
    }

    private static String relayHost() {
        if (CLOUD_OVERRIDE == null || CLOUD_OVERRIDE.isEmpty()) {
            return null;
        }
        // URI.create throws IllegalArgumentException on a malformed value, and that would abort
        // this class's initialisation.
        URI uri = URI.create(CLOUD_OVERRIDE);
        // For example, a value with host h and port 8080 gives "h:8080"; with no port, getPort
        // returns -1 and only "h" is returned.
        return uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    private static String host(String defaultHost) {
        // An empty property is treated the same as an unset one.
        return CLOUD_OVERRIDE == null || CLOUD_OVERRIDE.isEmpty() ? defaultHost : CLOUD_OVERRIDE;
    }
}
