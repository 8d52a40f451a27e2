package com.elvivik.viral_app.comment.model;

/**
 * Only getters exist, so name and value cannot be changed through this class. Either one reads as
 * null if never assigned.
 */
public class NameValuePair {

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("name")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String name;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("value")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String value;

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

}
