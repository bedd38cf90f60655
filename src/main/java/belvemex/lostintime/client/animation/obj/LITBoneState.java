/*
 * Mutable per-bone rotations and offsets that the animators write each frame.
 */
package belvemex.lostintime.client.animation.obj;

public class LITBoneState
{
	// Rotations
	public float angleX, angleXo, angleY, angleYo, angleZ;

	// Offsets
	public float offsetX, offsetY, offsetZ;
}
