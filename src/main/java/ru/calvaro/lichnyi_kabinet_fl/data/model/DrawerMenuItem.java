package ru.calvaro.lichnyi_kabinet_fl.data.model;

/**
 * Its screen is not part of this program; the type exists for a binding variable.
 */
public class DrawerMenuItem {
}
