package wellevia.client;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.BlockPos;

/**
 * The render chunks along a line of chunk positions, from posStart to posEnd, with a cross-section of
 * width x height chunks around the line. Positions the frustum has no chunk for are skipped.
 */
public class IteratorRenderChunks implements Iterator<RenderChunk> {

	private ViewFrustum viewFrustum;
	private IteratorAxis iteratorAxis;
	/** The world axis the line is walked along (0 x, 1 y, 2 z): the one it changes most on. */
	private int axis;
	private RenderChunk next;

	public IteratorRenderChunks(ViewFrustum viewFrustum, BlockPos posStart, BlockPos posEnd, int width, int height) {
		this.viewFrustum = viewFrustum;
		int[] start = {posStart.getX(), posStart.getY(), posStart.getZ()};
		int[] end = {posEnd.getX(), posEnd.getY(), posEnd.getZ()};
		axis = 0;

		for (int i = 1; i < 3; i++) {
			if (Math.abs(end[i] - start[i]) > Math.abs(end[axis] - start[axis])) {
				axis = i;
			}
		}

		if (end[axis] < start[axis]) {
			int[] swap = start;
			start = end;
			end = swap;
		}

		// The iterator walks its x along the axis; its y and z are the two other axes, in turn.
		int a = (axis + 1) % 3;
		int b = (axis + 2) % 3;
		int length = end[axis] - start[axis];
		double deltaA = length == 0 ? 0.0D : (double)(end[a] - start[a]) / length;
		double deltaB = length == 0 ? 0.0D : (double)(end[b] - start[b]) / length;
		int startA = start[a] - width / 2;
		int startB = start[b] - height / 2;
		BlockPos first = new BlockPos(start[axis], startA, startB);
		BlockPos last = new BlockPos(end[axis] + 1, startA + width, startB + height);
		iteratorAxis = new IteratorAxis(first, last, deltaA, deltaB);
		findNext();
	}

	private void findNext() {
		next = null;

		while (next == null && iteratorAxis.hasNext()) {
			BlockPos pos = iteratorAxis.next();
			int[] chunk = new int[3];
			chunk[axis] = pos.getX();
			chunk[(axis + 1) % 3] = pos.getY();
			chunk[(axis + 2) % 3] = pos.getZ();
			next = viewFrustum.getRenderChunk(new BlockPos(chunk[0] << 4, chunk[1] << 4, chunk[2] << 4));
		}
	}

	@Override
	public boolean hasNext() {
		return next != null;
	}

	@Override
	public RenderChunk next() {
		if (next == null) {
			throw new NoSuchElementException();
		}

		RenderChunk renderChunk = next;
		findNext();
		return renderChunk;
	}
}
