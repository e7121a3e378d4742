/*
 * Declares no fields or methods, so subclasses inherit nothing from it.
 */
package cydafen.freewhatsapptips.network;

public class BaseRequest {
}
