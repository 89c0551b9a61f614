/*
 * No fields, so nothing from the parsed reply is kept.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

public class HistoryCounterValueResponse {
}
