/*
 * Immutable description of a camera being added: its model name and whether it has an Ethernet
 * port, plus fixed default credentials that do not depend on either.
 */
package ru.sytator.mobile.sytator.api.pojo;

import ru.sytator.mobile.sytator.R;

public class NewlyAddedCamera {
    private final String cameraModelName;
    private final boolean cameraHasEthernetPort;

    public NewlyAddedCamera(String cameraModelName, boolean cameraHasEthernetPort) {
        this.cameraModelName = cameraModelName;
        this.cameraHasEthernetPort = cameraHasEthernetPort;
    }

    public String getCameraModelName() {
        return this.cameraModelName;
    }

    public String getDefaultLogin() {
        return "admin";
    }

    public String getDefaultEmail() {
        return "camera@defaults.example";
    }

    /**
     * Chooses the illustration resource id from the Ethernet flag alone; the model name plays no
     * part.
     */
    public int getImage() {
        return this.cameraHasEthernetPort ? R.drawable.image_for_power_and_ethernet_port : R.drawable.image_for_power_only;
    }

    public boolean isCameraHasEthernetPort() {
        return this.cameraHasEthernetPort;
    }
}
