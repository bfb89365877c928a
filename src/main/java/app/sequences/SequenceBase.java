/*
 * Adds no members; subclasses inherit RequestSigner through it.
 */
package app.sequences;

import app.net.RequestSigner;

public class SequenceBase extends RequestSigner {
}
