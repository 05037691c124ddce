/*
 * Caches a sticker cell's card, image and emoji text views, found once by id. The card is the tap
 * target that StickerGridAdapter wires on every bind.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class StickerHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView imageView;
    public TextView emojisText;

    public StickerHolder(View itemView) {
        super(itemView);

        cardView = (CardView) itemView.findViewById(R.id.card_view);
        imageView = (ImageView) itemView.findViewById(R.id.sticker_image);
        emojisText = (TextView) itemView.findViewById(R.id.emojis_text);
    }
}
