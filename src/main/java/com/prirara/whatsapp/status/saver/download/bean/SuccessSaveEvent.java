/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.prirara.whatsapp.status.saver.download.bean;

public class SuccessSaveEvent {
}
