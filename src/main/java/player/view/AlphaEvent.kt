package player.view

/** Bus event: the card/media players are to play at this volume (0 muted, 1 full). */
class AlphaEvent(val volume: Float)
